// Stand-in for the channel SDK's order (a billing service that no registry serves).
package com.sum.wsdk.domain;

public class PayInfor {
    public double amount;
    public int count;
    public String cpOrderID;
    public String extrasParams;
    public String goodsID;
    public String goodsName;
    public String goodsdesc;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String userLevel;
    public String vipLevel;
    public String gameRoleBalance;
    public String partyName;

    public void setAmount(double amount) { this.amount = amount; }
    public void setCount(int count) { this.count = count; }
    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setGoodsdesc(String goodsdesc) { this.goodsdesc = goodsdesc; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setGameRoleBalance(String gameRoleBalance) { this.gameRoleBalance = gameRoleBalance; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
}
