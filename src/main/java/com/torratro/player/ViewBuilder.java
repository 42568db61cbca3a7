/*
 * Names Hilt's view component builder type here; declares no members.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewBuilder extends ViewComponentBuilder {}
