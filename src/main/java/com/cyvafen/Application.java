/*
 * Starts the Spring Boot application: main passes Application, annotated for auto-configuration,
 * component scanning and Swagger 2 docs, to SpringApplication.run.
 */
package com.cyvafen;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableSwagger2
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
