package com.valteza.interfaces;

/**
 * Told of a download's progress while it runs, then of its final status.
 */
public interface OnFileDownStatusListener {
    void resultStatus(int percent, int speed, Object code);

    void complete(int status, Object code);
}
