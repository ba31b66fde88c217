/*
 * Base of the response types: it keeps a status code and message that callers read through
 * getters. It has no setters, so copy is the only method shown that changes them.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class SimpleResult1 implements Serializable {
    private static final int STATUS_OK = 200;
    public static final int STATUS_AUTH_FAIL = 80001;
    private int code;
    private String message;
    /**
     * A new instance has code 0, so isOk is false until a code of 200 is copied in.
     */
    public SimpleResult1() {
    }

    /**
     * Copies only the code and message. A null argument leaves both fields unchanged.
     */
    public void copy(SimpleResult1 simpleResult) {
        if (simpleResult != null) {
            this.code = simpleResult.code;
            this.message = simpleResult.message;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only code 200 counts as success; for example, 80001 (STATUS_AUTH_FAIL) gives false.
     */
    public boolean isOk() {
        return code == STATUS_OK;
    }

    @Override
    public String toString() {
        return "SimpleResult1{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
