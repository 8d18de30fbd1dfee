package com.alrinix;

/** A module of the app that the pages only name as a field type. */
public class tracker {
}
