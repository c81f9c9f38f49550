/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: a refused request.
 * Handlers throw it; the server answers {code, msg} with it. Code "99" is the generic failure the
 * app shows as a message; other codes are the ones its screens interpret (server.md 1.4).
 */
package com.zenvitia.habit.server;

final class Failure extends RuntimeException {

    final String code;

    Failure(String message) {
        this("99", message);
    }

    Failure(String code, String message) {
        super(message);
        this.code = code;
    }
}
