/*
 * Logs the HTTP method and path of each request at info level, then hands the same request and
 * response on unchanged. The filter holds no state beyond its logger, so init and destroy are
 * empty.
 */
package com.cyvafen;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each request that it is registered for (FilterConfig: /auth/*) and passes it on.
 */
public class WebLoggingFilter implements Filter {

    Logger log = LoggerFactory.getLogger(WebLoggingFilter.class);

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Precondition: the request must be an HTTP one, because the cast throws
        // ClassCastException otherwise.
        HttpServletRequest req = (HttpServletRequest) request;
        log.info("Request: {} {}", req.getMethod(), req.getRequestURI());
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
    }
}
