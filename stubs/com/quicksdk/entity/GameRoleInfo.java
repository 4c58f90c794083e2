// Stand-in for the QuickSDK channel's role entity: it holds what the game reports of a role.
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel, gameBalance;
    private String partyName, roleCreateTime, partyId, gameRoleGender, gameRolePower, partyRoleId;
    private String partyRoleName, professionId, profession, friendlist;

    public String getServerID() { return serverID; }
    public void setServerID(String value) { serverID = value; }
    public void setServerName(String value) { serverName = value; }
    public String getGameRoleName() { return gameRoleName; }
    public void setGameRoleName(String value) { gameRoleName = value; }
    public String getGameRoleID() { return gameRoleID; }
    public void setGameRoleID(String value) { gameRoleID = value; }
    public String getGameUserLevel() { return gameUserLevel; }
    public void setGameUserLevel(String value) { gameUserLevel = value; }
    public void setVipLevel(String value) { vipLevel = value; }
    public void setGameBalance(String value) { gameBalance = value; }
    public void setPartyName(String value) { partyName = value; }
    public void setRoleCreateTime(String value) { roleCreateTime = value; }
    public void setPartyId(String value) { partyId = value; }
    public void setGameRoleGender(String value) { gameRoleGender = value; }
    public void setGameRolePower(String value) { gameRolePower = value; }
    public void setPartyRoleId(String value) { partyRoleId = value; }
    public void setPartyRoleName(String value) { partyRoleName = value; }
    public void setProfessionId(String value) { professionId = value; }
    public void setProfession(String value) { profession = value; }
    public void setFriendlist(String value) { friendlist = value; }
}
