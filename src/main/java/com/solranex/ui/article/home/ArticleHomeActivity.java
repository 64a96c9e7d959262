/*
 * Module home that keeps BaseRootActivity's default content, the toolbar alone.
 */
package com.solranex.ui.article.home;

import com.solranex.ui.BaseRootActivity;

public class ArticleHomeActivity extends BaseRootActivity {
}
