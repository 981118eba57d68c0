/*
 * Plays local audio files through one Android MediaPlayer and reports its state changes to one
 * AIPlayerListener. playback resets the player, loads the file through its descriptor, prepares it
 * synchronously and starts it; pause, resume and stop then act on that same player. The callbacks
 * set in setPlayerListener read the listener field when they fire.
 */
package com.quavador.audio;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AIPlayer {
	private MediaPlayer player = new MediaPlayer();
	AIPlayerListener listener;

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public void pause() {
		player.pause();
		if (listener != null) {
			listener.onPaused();
		}
	}

	public void playback(File file) {
		// Null paths, missing files and directories are skipped without any callback.
		if (file != null && file.isFile()) {

			try {
				// Reset returns the player to its idle state so it accepts a new data source, even
				// mid-playback.
				player.reset();
				FileInputStream in = new FileInputStream(file);
				try {
					player.setDataSource(in.getFD());
				} finally {
					in.close();
				}
				player.prepare();
				resume();

			} catch (IOException e) {
				e.printStackTrace();
				if (listener != null) {
					listener.onError();
				}
			}
		}
	}

	public void release() {
		player.release();
	}

	public void resume() {
		player.start();
	}

	public void setPlayerListener(final AIPlayerListener listener) {

		this.listener = listener;

		player.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				AIPlayer.this.listener.onCompletion();
			}
		});

		player.setOnErrorListener(new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
				AIPlayer.this.listener.onError();
				// Returning false makes MediaPlayer also call the completion listener after the
				// error.
				return false;
			}
		});

		player.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer arg0) {
				AIPlayer.this.listener.onReady();
			}
		});
	}

	public void stop() {
		player.stop();
		if (listener != null) {
			listener.onStopped();
		}
	}
}
