package com.peltadex.wuyuan.mall.model;

/**
 * The user's account at the partner mall. The app reads none of its members: it keeps it as JSON
 * in the user row and hands it to the mall page.
 */
public class HHUserInfo {
}
