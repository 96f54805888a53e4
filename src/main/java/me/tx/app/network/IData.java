package me.tx.app.network;

/**
 * The data part of a reply, kept as JSON text.
 */
public interface IData {
    String getData();
}
