/*
 * Stand-in for the Facebook SDK (not served; a sign-in service is not rebuilt).
 * A login request.
 */
package com.facebook.login;

public class s_2 {
}
