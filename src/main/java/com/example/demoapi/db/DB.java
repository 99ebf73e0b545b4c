package com.example.demoapi.db;

import com.example.demoapi.model.TelecomPlan;
import com.example.demoapi.model.UsageRecord;
import com.example.demoapi.model.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Seeded in-memory store. Each entity is held twice: in a map keyed by id for lookup and in a list
 * for order. Both hold the same objects, so an update through either is seen by the other.
 */
public class DB {
    /**
     * Created when the class loads. getInstance returns this field, so reassigning it changes what
     * later callers get.
     */
    public static DB db = new DB();

    /**
     * LinkedHashMap keeps insertion order, so iteration matches the order the entities were
     * seeded.
     */
    public LinkedHashMap<String, User> users = new LinkedHashMap<>();
    public LinkedHashMap<String, TelecomPlan> telecomPlans = new LinkedHashMap<>();

    public ArrayList<User> usersList = new ArrayList<>();
    public ArrayList<TelecomPlan> telecomPlansList = new ArrayList<>();

    void setUpUsers(){
        usersList.add(new User("John Watson", "john@example.com", "john123"));
        usersList.add(new User("Fionna Flynn", "fionna@example.com", "fionna123"));
        usersList.add(new User("Sia Sen", "sia@example.com", "sia123"));

        // A duplicate email replaces the earlier map entry, but the list still holds both users.
        for(User u : usersList){
            users.put(u.email, u);
        }
    }

    void setUpPlans(){
        telecomPlansList.add(new TelecomPlan(
                "P101",
                "Basic Plan",
                10, // Data Allowance in GB
                300, // Minutes
                100, // Text Messages
                false, // International Roaming
                12, // Contract Length in Months
                299.99, // Monthly Cost
                0.0, // Additional Fees
                "4G", // Data Speed
                "Urban Areas", // Network Coverage
                false, // Family Plan Options
                false, // Device Subsidies
                "Basic Streaming", // Streaming Services
                true, // Usage Alerts
                "No early termination fees", // Early Termination Terms
                0.0, // Discounts
                "24/7 Customer Support" // Customer Support
        ));

        telecomPlansList.add(new TelecomPlan(
                "P102",
                "Premium Plan",
                50, // Data Allowance in GB
                1000, // Minutes
                500, // Text Messages
                true, // International Roaming
                24, // Contract Length in Months
                499.99, // Monthly Cost
                5.0, // Additional Fees
                "5G", // Data Speed
                "Nationwide", // Network Coverage
                true, // Family Plan Options
                true, // Device Subsidies
                "Premium Streaming", // Streaming Services
                true, // Usage Alerts
                "Flexible termination terms", // Early Termination Terms
                0.0, // Discounts
                "24/7 Customer Support" // Customer Support
        ));

        telecomPlansList.add(new TelecomPlan(
                "P103",
                "Family Plan",
                30, // Data Allowance in GB
                800, // Minutes
                300, // Text Messages
                true, // International Roaming
                18, // Contract Length in Months
                399.99, // Monthly Cost
                2.0, // Additional Fees
                "4G", // Data Speed
                "Regional", // Network Coverage
                true, // Family Plan Options
                false, // Device Subsidies
                "Family Streaming", // Streaming Services
                true, // Usage Alerts
                "No early termination fees", // Early Termination Terms
                10.0, // Discounts
                "Business Hours Support" // Customer Support
        ));

        telecomPlansList.add(new TelecomPlan(
                "P104",
                "Data-Only Plan",
                100, // Data Allowance in GB
                0, // Minutes
                0, // Text Messages
                false, // International Roaming
                12, // Contract Length in Months
                199.99, // Monthly Cost
                1.0, // Additional Fees
                "4G", // Data Speed
                "Limited Coverage", // Network Coverage
                false, // Family Plan Options
                false, // Device Subsidies
                "No Streaming", // Streaming Services
                false, // Usage Alerts
                "No termination fees", // Early Termination Terms
                0.0, // Discounts
                "Email Support Only" // Customer Support
        ));

        telecomPlansList.add(new TelecomPlan(
                "P105",
                "Business Plan",
                80, // Data Allowance in GB
                1500, // Minutes
                700, // Text Messages
                true, // International Roaming
                36, // Contract Length in Months
                799.99, // Monthly Cost
                10.0, // Additional Fees
                "5G", // Data Speed
                "Nationwide", // Network Coverage
                true, // Family Plan Options
                true, // Device Subsidies
                "Premium Streaming", // Streaming Services
                true, // Usage Alerts
                "Custom termination terms", // Early Termination Terms
                15.0, // Discounts
                "24/7 Dedicated Support" // Customer Support
        ));

        // planId becomes the key that update-user-plan looks plans up by.
        for(TelecomPlan t : telecomPlansList){
            telecomPlans.put(t.planId, t);
        }
    }

    /**
     * The ranges are narrower than the controller's copy. For month 12, minutes are 60..89 and
     * texts are 120..139.
     */
    private static ArrayList<UsageRecord> createUsageRecordsForUser(String email) {
        ArrayList<UsageRecord> records = new ArrayList<>();

        // Create random usage records
        Random random = new Random();
        for (int month = 1; month <= 12; month++) {
            // Generate random data, minutes, and text messages for each month
            LocalDate date = LocalDate.of(2023, month, 1);
            int dataUsed = 500 + random.nextInt(1000); // Random data between 500 and 1500 MB
            int minutesUsed = 5 * month + random.nextInt(30);
            int textMessagesSent = 10 * month + random.nextInt(20);

            UsageRecord usageRecord = new UsageRecord(date, dataUsed, minutesUsed, textMessagesSent, email);
            records.add(usageRecord);
        }

        return records;
    }

    /**
     * This needs at least three users, or get throws IndexOutOfBoundsException. Records are
     * matched to users by list position.
     */
    void setUpUsageForUsers(){

        ArrayList<UsageRecord> user1Records = createUsageRecordsForUser(usersList.get(0).email);
        ArrayList<UsageRecord> user2Records = createUsageRecordsForUser(usersList.get(1).email);
        ArrayList<UsageRecord> user3Records = createUsageRecordsForUser(usersList.get(2).email);

        usersList.get(0).usageHistory = user1Records;
        usersList.get(1).usageHistory = user2Records;
        usersList.get(2).usageHistory = user3Records;
    }

    /**
     * Pairs users with plans by position: the first user gets P101, the second P102, the third
     * P103. Reordering either seed list changes these pairings.
     */
    void setUpPlanForUsers(){
        usersList.get(0).plan = telecomPlansList.get(0);
        usersList.get(1).plan = telecomPlansList.get(1);
        usersList.get(2).plan = telecomPlansList.get(2);
    }


    /**
     * Order matters. Users and plans must be filled before the two steps that index into both
     * lists.
     */
    private DB(){
        setUpUsers();
        setUpPlans();
        setUpPlanForUsers();
        setUpUsageForUsers();
    }

    public static DB getInstance(){
        return  db;
    }
}
