// Stand-in for the channel SDK's order (a billing service that no registry serves).
package com.sum.wsdk.domain;

public class PayInfor {
    public double amount;
    public int count;
    public String cpOrderID, extrasParams, goodsID, goodsName, goodsdesc, serverId, serverName,
            roleId, roleName, userLevel, vipLevel, gameRoleBalance, partyName;

    public void setAmount(double value) { amount = value; }
    public void setCount(int value) { count = value; }
    public void setCpOrderID(String value) { cpOrderID = value; }
    public void setExtrasParams(String value) { extrasParams = value; }
    public void setGoodsID(String value) { goodsID = value; }
    public void setGoodsName(String value) { goodsName = value; }
    public void setGoodsdesc(String value) { goodsdesc = value; }
    public void setServerId(String value) { serverId = value; }
    public void setServerName(String value) { serverName = value; }
    public void setRoleId(String value) { roleId = value; }
    public void setRoleName(String value) { roleName = value; }
    public void setUserLevel(String value) { userLevel = value; }
    public void setVipLevel(String value) { vipLevel = value; }
    public void setGameRoleBalance(String value) { gameRoleBalance = value; }
    public void setPartyName(String value) { partyName = value; }
}
