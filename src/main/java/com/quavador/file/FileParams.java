/*
 * Recognition params plus the path of the audio file that FileReadTask reads.
 */
package com.quavador.file;

import com.quavador.speech.ASRParams;

/**
 * 文件识别引擎参数
 */
public class FileParams extends ASRParams {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFileParh(String filePath) {
        this.filePath = filePath;
    }

}
