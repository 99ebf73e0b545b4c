/*
 * Request body for plan updates, naming the user by email and the plan by id.
 */
package com.example.demoapi.model;

public class UserPlan {

    public String email;
    public String planId;

    public UserPlan(){
    }
    public UserPlan(String email, String planId){
        this.email = email;
        this.planId = planId;
    }
}
