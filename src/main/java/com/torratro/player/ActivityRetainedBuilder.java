/*
 * Names Hilt's activity-retained component builder type here; declares no members of its own.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {}
