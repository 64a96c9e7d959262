/*
 * Secondary screen whose only behaviour is TitledActivity's title from the intent.
 */
package com.solranex.ui.favorites;

import com.solranex.ui.TitledActivity;

public class FavoritesActivity extends TitledActivity {
}
