package com.evveza.androidmatkaa;

/** A game's board, shown as group_jodi shows it. */
public class single_bet extends group_jodi {
}
