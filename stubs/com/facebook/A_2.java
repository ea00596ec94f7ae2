/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. An HTTP method.
 */
package com.facebook;

public enum A_2 {
    GET, POST, DELETE
}
