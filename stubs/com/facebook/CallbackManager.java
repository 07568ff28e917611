// Stand-in for Facebook's CallbackManager type (not available here).
package com.facebook;

public interface CallbackManager {
}
