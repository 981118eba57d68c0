// Stand-in for AndEngine's text (nothing is drawn): its size is measured from its font, the width
// of its widest line by the height of its lines. It holds at most as many characters as its first
// text has, unless it is given a larger maximum.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final Font font;
	private CharSequence text;
	private final int charactersMaximum;

	public Text(float x, float y, Font font, CharSequence text,
			VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, font, text, new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
	}

	public Text(float x, float y, Font font, CharSequence text, TextOptions textOptions,
			VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, font, text, text.length(), textOptions, vertexBufferObjectManager);
	}

	public Text(float x, float y, Font font, CharSequence text, int charactersMaximum,
			TextOptions textOptions, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.font = font;
		this.charactersMaximum = charactersMaximum;
		setText(text);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		// This throws IllegalArgumentException, where AndEngine throws its
		// OutOfCharactersException.
		if (text.length() > charactersMaximum) {
			throw new IllegalArgumentException("text longer than " + charactersMaximum + " characters: " + text);
		}
		this.text = text;
		String[] lines = text.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, font.getStringWidth(line));
		}
		setSize(width, lines.length * font.getLineHeight());
	}
}
