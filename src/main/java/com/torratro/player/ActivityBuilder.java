/*
 * Names Hilt's activity component builder type in this package; adds no members.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {}
