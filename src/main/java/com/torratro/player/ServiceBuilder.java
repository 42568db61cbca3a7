/*
 * Names Hilt's service component builder type here; declares no members.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilder extends ServiceComponentBuilder {}
