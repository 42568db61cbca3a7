/*
 * Names Hilt's ViewModel component builder type; ViewModelBuilderImpl implements it.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelBuilder extends ViewModelComponentBuilder {}
