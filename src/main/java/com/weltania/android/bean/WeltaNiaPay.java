/*
 * Holds one order in private fields that Gson fills by reflection from the game's JSON. There are
 * no setters or constructor arguments, so channel code can only read the values through the
 * getters.
 */
package com.weltania.android.bean;

/** The game's order, as the game hands it over (read from its JSON) for a payment. */
public class WeltaNiaPay {
    private String orderNum, productId, productName, productDesc;
    private String serverId, serverName, roleId, roleName, roleLevel, vipLevel, balance, partyName;
    /** In cents. */
    private int productPrice;
    /**
     * Like the price, it stays 0 when the JSON omits it. String fields left out of the JSON stay
     * null.
     */
    private int productCount;

    public String getOrderNum() { return orderNum; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public int getProductPrice() { return productPrice; }
    public int getProductCount() { return productCount; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getVipLevel() { return vipLevel; }
    public String getBalance() { return balance; }
    public String getPartyName() { return partyName; }
}
