/*
 * Field-free marker event; only its type carries meaning.
 */
package com.example.tellwin.event;

public class MineEvent {
}
