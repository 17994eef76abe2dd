/*
 * Holds one router's brand, model, username and password. The constructor sets them once, with no
 * setters. The model field can also hold an IP address when the entry comes from the IP resource
 * arrays.
 */
package com.sydelix.routersetupnoad.password;

/**
 * @ClassName: SydeLixEntry
 * @Description:封装数据对象
 */
public class SydeLixEntry {
    private String brand;
    private String model;
    private String username;
    private String password;

    /**
     * The modelType argument is stored in the model field that getModel returns.
     */
    public SydeLixEntry(String brand, String modelType, String username, String password) {
        this.brand = brand;
        this.model = modelType;
        this.username = username;
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
