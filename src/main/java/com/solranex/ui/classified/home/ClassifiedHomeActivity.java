/*
 * Module home that keeps BaseRootActivity's default content, the toolbar alone.
 */
package com.solranex.ui.classified.home;

import com.solranex.ui.BaseRootActivity;

public class ClassifiedHomeActivity extends BaseRootActivity {
}
