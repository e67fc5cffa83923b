/*
 * Generic envelope around a payload of type M, carrying a description string and integer next,
 * code and success values beside it.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class ResponseWrap<M> implements Serializable{

    String des;
    int next;
    int code;
    int success;
    public M data;

    @Override
    public String toString() {
        return "ResponseWrap{" +
                "des='" + des + '\'' +
                ", next=" + next +
                ", code=" + code +
                ", success=" + success +
                ", data=" + data +
                '}';
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Only success == 1 counts as true; 0, 2 or any other value gives false.
     */
    public boolean isSuccess() {
        return success == 1 ;
    }


    public M getData() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }

    /**
     * Stricter than isSuccess: it needs success 1 and code 200 together. With success 1 and code
     * 500, isSuccess is true but isOk is false.
     */
    public boolean isOk() {
        return success==1&&code==200;
    }
}
