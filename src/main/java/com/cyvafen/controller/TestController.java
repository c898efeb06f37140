/*
 * Spring REST controller mapped under /test and described to Swagger, declaring no request handler
 * methods, only a logger field.
 */
package com.cyvafen.controller;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 测试
 */
@RestController
@Api(value = "/", description = "REST ")
@RequestMapping(value = "/test")
public class TestController {
    /**
     * Non-static logger field, fetched once per controller instance, which is a single singleton
     * bean under Spring's default scope.
     */
    Logger log = LoggerFactory.getLogger(TestController.class);
}
