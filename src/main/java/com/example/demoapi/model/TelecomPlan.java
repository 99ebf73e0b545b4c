/*
 * Holds one plan's terms in public fields, all set by a single positional constructor; planId is
 * the key for DB lookups and update requests.
 */
package com.example.demoapi.model;

public class TelecomPlan {

    /**
     * Key of the DB's plan map and the value clients send as UserPlan.planId.
     */
    public String planId;
    public String planName;
    public int dataAllowanceGB;
    /**
     * Zero for plans without calls, as in the data-only seed.
     */
    public int minutes;
    public int textMessages;
    public boolean internationalRoaming;
    public int contractLengthMonths;
    public double monthlyCost;
    public double additionalFees;
    public String dataSpeed; // e.g., "4G", "5G"
    public String networkCoverage;
    public boolean familyPlanOptions; // true if available
    public boolean deviceSubsidies; // true if available
    public String streamingServices; // e.g., "Streaming platform XYZ included"
    public boolean usageAlerts; // true if enabled
    public String earlyTerminationTerms; // "No early termination fees", "Flexible termination terms"
    public double discounts;
    public String customerSupport; // "24/7 Customer Support", "Email Support Only", etc.

    /**
     * Takes eighteen positional arguments, so callers must keep this exact order. Swapping two
     * neighbouring values of the same type, such as minutes and textMessages, still compiles
     * without any error.
     */
    public TelecomPlan(String planId, String planName, int dataAllowanceGB, int minutes, int textMessages, boolean internationalRoaming, int contractLengthMonths, double monthlyCost, double additionalFees, String dataSpeed, String networkCoverage, boolean familyPlanOptions, boolean deviceSubsidies, String streamingServices, boolean usageAlerts, String earlyTerminationTerms, double discounts, String customerSupport) {
        this.planId = planId;
        this.planName = planName;
        this.dataAllowanceGB = dataAllowanceGB;
        this.minutes = minutes;
        this.textMessages = textMessages;
        this.internationalRoaming = internationalRoaming;
        this.contractLengthMonths = contractLengthMonths;
        this.monthlyCost = monthlyCost;
        this.additionalFees = additionalFees;
        this.dataSpeed = dataSpeed;
        this.networkCoverage = networkCoverage;
        this.familyPlanOptions = familyPlanOptions;
        this.deviceSubsidies = deviceSubsidies;
        this.streamingServices = streamingServices;
        this.usageAlerts = usageAlerts;
        this.earlyTerminationTerms = earlyTerminationTerms;
        this.discounts = discounts;
        this.customerSupport = customerSupport;
    }
}
