/*
 * Serves plan endpoints backed by the shared in-memory DB: listing every plan, reading a user's
 * current plan, switching a user to another plan, and returning a year of usage figures. Each
 * handler builds a LinkedHashMap with code 101, a message and one payload entry, so the JSON keys
 * come out in that insertion order. Users are looked up by email and plans by planId in the DB's
 * maps. The read and update handlers answer 404 for unknown keys, while the usage handler never
 * fails.
 */
package com.example.demoapi.controller;

import com.example.demoapi.db.DB;
import com.example.demoapi.model.TelecomPlan;
import com.example.demoapi.model.UsageRecord;
import com.example.demoapi.model.User;
import com.example.demoapi.model.UserPlan;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

import javax.servlet.http.HttpSession;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@CrossOrigin(origins = "http://localhost:3000")
public class PlanController {

    /**
     * Every controller call goes through this single process-wide DB, whose maps are seeded in its
     * constructor, so changes here are seen by later requests but last only while the process
     * runs.
     */
    DB db = DB.getInstance();

    @GetMapping(value = "/get-plans")
    public LinkedHashMap<String, Object> getPlans() {
        LinkedHashMap<String, Object> response = new LinkedHashMap<>();

        response.put("code", 101);
        // The count comes from the list size, so the five seeded plans give "5 Plans Fetched
        // Successfully."
        response.put("message", db.telecomPlansList.size() + " Plans Fetched Successfully.");
        response.put("telecomPlans", db.telecomPlansList);

        return response;
    }

    @GetMapping(value = "/get-user-plan")
    public LinkedHashMap<String, Object> getUserPlan(@RequestParam(name = "email") String email, HttpSession session) {
        LinkedHashMap<String, Object> response = new LinkedHashMap<>();

        // The email must match a map key exactly, so a different letter case finds nothing and
        // yields 404.
        if(db.users.get(email) == null){
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "User not found");
        }

        response.put("code", 101);
        response.put("message", db.users.get(email).name + " Plan Fetched Successfully.");
        response.put("telecomPlan", db.users.get(email).plan);

        return response;
    }


    @PostMapping(value = "/update-user-plan")
    public LinkedHashMap<String, Object> updateUserPlan(@RequestBody UserPlan userPlan, HttpSession session) {
        LinkedHashMap<String, Object> response = new LinkedHashMap<>();

        User u = db.users.get(userPlan.email);
        // Plan keys are ids such as "P101". Both lookups run before the check, so a single 404
        // covers either one missing.
        TelecomPlan selectedPlan = db.telecomPlans.get(userPlan.planId);
        if(u == null || selectedPlan == null){
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "User or plan not found");
        }

        // The response gets a fresh User carrying only name, email, the new plan and an empty
        // usage list, so the stored user's usage history and its other fields are not sent.
        User sendUser = new User();
        sendUser.name = u.name;
        sendUser.email = u.email;

        sendUser.plan = selectedPlan;
        sendUser.usageHistory = new ArrayList<>();

        // This mutates the stored User shared through the DB, so a later /get-user-plan for this
        // email returns the new plan.
        u.plan = selectedPlan;

        response.put("code", 101);
        response.put("message", db.users.get(userPlan.email).name + " Plan Updated Successfully.");

        response.put("user", sendUser);

        return response;
    }

    /**
     * Returns twelve new records, one per month on its first day, from a fresh Random each call.
     * For month 3, minutes are 15 plus 0 to 39 (15 to 54) and texts are 30 plus 0 to 29 (30 to
     * 59).
     */
    private static ArrayList<UsageRecord> createUsageRecordsForUser(String email) {
        ArrayList<UsageRecord> records = new ArrayList<>();

        // Create random usage records
        Random random = new Random();
        for (int month = 1; month <= 12; month++) {
            // Generate random data, minutes, and text messages for each month
            LocalDate date = LocalDate.of(2023, month, 1);
            int dataUsed = 500 + random.nextInt(1000); // Random data between 500 and 1500 MB
            int minutesUsed = 5 * month + random.nextInt(40);
            int textMessagesSent = 10 * month + random.nextInt(30);

            UsageRecord usageRecord = new UsageRecord(date, dataUsed, minutesUsed, textMessagesSent, email);
            records.add(usageRecord);
        }

        return records;
    }


    @GetMapping(value = "/get-user-plan-usage")
    public LinkedHashMap<String, Object> getUserPlanUsage(@RequestParam(name = "email") String email, HttpSession session) {

        LinkedHashMap<String, Object> response = new LinkedHashMap<>();

        ArrayList<UsageRecord> usageHistory = new ArrayList<>();

        // Usage is regenerated on every call rather than read from the stored history. An unknown
        // email gets records under a fixed fallback address instead of an error.
        if(db.users.get(email) != null){
            usageHistory.addAll(createUsageRecordsForUser(email));
        }else{
            usageHistory.addAll(createUsageRecordsForUser("noemail@example.com"));
        }

        response.put("code", 101);
        response.put("message", "Plan Usage Fetched Successfully");

        response.put("telecomPlanUsage", usageHistory);

        return response;
    }


}
