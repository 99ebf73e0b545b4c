/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components
 * such as the plan controller.
 */
package com.example.demoapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DemoapiApplication {

	public static void main(String[] args) {
		SpringApplication.run(DemoapiApplication.class, args);

	}

}
