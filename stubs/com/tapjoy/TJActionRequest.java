// Stand-in for the Tapjoy SDK's action request (not available here).
package com.tapjoy;

public interface TJActionRequest {
}
