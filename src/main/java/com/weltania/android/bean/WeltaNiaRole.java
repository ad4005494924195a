/*
 * Holds one game role in private fields that Gson fills from the game's JSON. With no setters, the
 * getters return only what that JSON supplied.
 */
package com.weltania.android.bean;

/** The game's role, as the game hands it over (read from its JSON) for an upload. */
public class WeltaNiaRole {
    /**
     * Gson matches JSON text to these constant names exactly, so "male" and "female" map and any
     * other text leaves gender null. The channel test expects a third label when gender is
     * missing.
     */
    public enum Gender { male, female }

    private String serverId, serverName, roleId, roleName, roleLevel, profession;
    private String rolePower, vipLevel, balance, partyId, partyName;
    /** Epoch milliseconds. */
    private long createTime;
    private Gender gender;

    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getProfession() { return profession; }
    public String getRolePower() { return rolePower; }
    public String getVipLevel() { return vipLevel; }
    public String getBalance() { return balance; }
    public String getPartyId() { return partyId; }
    public String getPartyName() { return partyName; }
    public long getCreateTime() { return createTime; }
    public Gender getGender() { return gender; }
}
