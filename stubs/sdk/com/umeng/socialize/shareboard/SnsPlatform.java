// Stand-in for the Umeng social SDK (com.umeng.socialize): the share board's entry for a platform.
// The app reads nothing from it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
