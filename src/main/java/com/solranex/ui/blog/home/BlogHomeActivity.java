/*
 * Module home that keeps BaseRootActivity's default content, the toolbar alone.
 */
package com.solranex.ui.blog.home;

import com.solranex.ui.BaseRootActivity;

public class BlogHomeActivity extends BaseRootActivity {
}
