package com.evveza.androidmatkaa;

/** A game's board, shown as group_jodi shows it. */
public class SpMotor extends group_jodi {
}
