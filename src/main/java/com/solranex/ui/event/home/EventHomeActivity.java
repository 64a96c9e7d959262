/*
 * Module home that keeps BaseRootActivity's default content, the toolbar alone.
 */
package com.solranex.ui.event.home;

import com.solranex.ui.BaseRootActivity;

public class EventHomeActivity extends BaseRootActivity {
}
