// Stand-in for the QuickSDK channel's order entity: it holds what the game orders.
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID, goodsName, goodsID, extrasParams;
    private int count;
    private double amount;

    public String getCpOrderID() { return cpOrderID; }
    public void setCpOrderID(String value) { cpOrderID = value; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String value) { goodsName = value; }
    public int getCount() { return count; }
    public void setCount(int value) { count = value; }
    public double getAmount() { return amount; }
    public void setAmount(double value) { amount = value; }
    public void setGoodsID(String value) { goodsID = value; }
    public void setExtrasParams(String value) { extrasParams = value; }
}
