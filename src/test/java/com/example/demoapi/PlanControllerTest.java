/*
 * Drives the plan endpoints through MockMvc against a full Spring Boot context and checks each
 * response's status, message text and JSON fields. Two helpers are shared across the tests.
 * updateFails posts a JSON body and expects 404. twelveRecords fetches usage for an email, asserts
 * a 200 with twelve entries, and returns the result so the caller can chain per-record checks.
 */
package com.example.demoapi;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.lessThan;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class PlanControllerTest {

    @Autowired
    MockMvc mvc;

    @Test
    void getPlansListsAllFivePlans() throws Exception {
        // contains requires exactly these five IDs in this order, so an extra, missing or
        // reordered plan fails the test.
        mvc.perform(get("/get-plans"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.message").value("5 Plans Fetched Successfully."))
                .andExpect(jsonPath("$.telecomPlans[*].planId").value(contains("P101", "P102", "P103", "P104", "P105")));
    }

    @Test
    void getUserPlanGivesTheUsersPlan() throws Exception {
        mvc.perform(get("/get-user-plan").param("email", "fionna@example.com"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.message").value("Fionna Flynn Plan Fetched Successfully."))
                .andExpect(jsonPath("$.telecomPlan.planId").value("P102"));
        // An email with no matching user must give 404 rather than an empty success body.
        mvc.perform(get("/get-user-plan").param("email", "nobody@example.com"))
                .andExpect(status().isNotFound());
    }

    @Test
    void updateUserPlanMovesTheUser() throws Exception {
        // The response carries the updated user, whose usage history is expected to be an empty
        // list, not null.
        mvc.perform(post("/update-user-plan").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"email\":\"sia@example.com\",\"planId\":\"P104\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.message").value("Sia Sen Plan Updated Successfully."))
                .andExpect(jsonPath("$.user.plan.planId").value("P104"))
                .andExpect(jsonPath("$.user.usageHistory").value(empty()));
        // An unknown plan ID and an unknown email are each expected to be rejected with 404.
        updateFails("{\"email\":\"sia@example.com\",\"planId\":\"P999\"}");
        updateFails("{\"email\":\"nobody@example.com\",\"planId\":\"P101\"}");
        // Reading the plan back checks that the P104 move was stored and that the two failed
        // updates left it in place.
        mvc.perform(get("/get-user-plan").param("email", "sia@example.com"))
                .andExpect(jsonPath("$.telecomPlan.planName").value("Data-Only Plan"));
    }

    @Test
    void usageGivesTwelveMonthsInRange() throws Exception {
        ResultActions result = twelveRecords("john@example.com");
        for (int month = 1; month <= 12; month++) {
            // Month is 1-based but the JSON array is 0-based, so month 3 checks
            // telecomPlanUsage[2] with date 2023-03-01.
            String record = "$.telecomPlanUsage[" + (month - 1) + "].";
            result.andExpect(jsonPath(record + "date").value(String.format("2023-%02d-01", month)))
                    .andExpect(jsonPath(record + "dataUsed").value(allOf(greaterThanOrEqualTo(500), lessThan(1500))))
                    .andExpect(jsonPath(record + "minutesUsed").value(allOf(greaterThanOrEqualTo(5 * month), lessThan(5 * month + 40))))
                    .andExpect(jsonPath(record + "textMessagesSent").value(allOf(greaterThanOrEqualTo(10 * month), lessThan(10 * month + 30))));
        }
    }

    @Test
    void usageFallsBackForUnknownEmail() throws Exception {
        // Unlike get-user-plan, the usage endpoint must still answer 200 with twelve records for
        // an unknown email.
        twelveRecords("nobody@example.com");
    }

    private void updateFails(String body) throws Exception {
        mvc.perform(post("/update-user-plan").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isNotFound());
    }

    private ResultActions twelveRecords(String email) throws Exception {
        return mvc.perform(get("/get-user-plan-usage").param("email", email))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.telecomPlanUsage", hasSize(12)));
    }
}
