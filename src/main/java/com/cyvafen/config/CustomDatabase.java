/*
 * Declares an empty Spring configuration class that defines no beans.
 */
package com.cyvafen.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class CustomDatabase {

}
