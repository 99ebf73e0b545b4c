/*
 * Holds a user's name, email, password, plan and usage history in public mutable fields; the
 * three-argument constructor leaves plan and usageHistory null.
 */
package com.example.demoapi.model;

import java.util.ArrayList;

public class User {

    public String name;
    public String email;
    public String password;
    public TelecomPlan plan;
    public ArrayList<UsageRecord> usageHistory;

    public User(){
    }
    public User(String name, String email, String password){
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
