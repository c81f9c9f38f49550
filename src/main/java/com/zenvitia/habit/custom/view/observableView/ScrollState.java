package com.zenvitia.habit.custom.view.observableView;

/**
 * Which way a finished gesture moved the list: UP when the content went up (scroll offset grew),
 * DOWN when it went down, STOP when it did not move.
 */
public enum ScrollState {
    STOP, UP, DOWN
}
