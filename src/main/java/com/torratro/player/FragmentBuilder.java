/*
 * Names Hilt's fragment component builder type here; declares no members.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {}
