package com.calmera.strategy;

/**
 * Marker interface with no methods; implementers are recognised by type alone.
 */
public interface CombatZerg {}
