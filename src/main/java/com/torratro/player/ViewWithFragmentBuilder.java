/*
 * Names Hilt's view-with-fragment component builder type; declares no members.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {}
