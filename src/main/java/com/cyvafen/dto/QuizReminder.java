package com.cyvafen.dto;

/**
 * Row of P_GET_PEN_QUIZ_USERS, which OracleSPComponent.getPenUsersQuiz names; nothing calls it yet.
 */
public class QuizReminder {
}
