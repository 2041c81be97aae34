/*
 * Plain holder of user, role and server identity, all public strings with no logic.
 */
package com.dallania.sdkbridge.config;

public class UserInfo {

    public String UserId;
    public String UserName;
    public String RoleId;
    public String RoleLevel;
    public String RoleName;
    public String ServerId;
    public String ServerName;
}
