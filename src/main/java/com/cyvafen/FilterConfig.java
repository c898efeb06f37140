/*
 * Registers WebLoggingFilter with the servlet container through Spring Boot, so that it runs on
 * requests under /auth.
 */
package com.cyvafen;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FilterConfig {

    @Bean
    public FilterRegistrationBean loggingFilter(){
        FilterRegistrationBean registrationBean = new FilterRegistrationBean();
        registrationBean.setFilter(new WebLoggingFilter());
        // The pattern matches only paths below /auth, so the filter does not run for the other
        // endpoints.
        registrationBean.addUrlPatterns("/auth/*");

        return registrationBean;
    }

}
