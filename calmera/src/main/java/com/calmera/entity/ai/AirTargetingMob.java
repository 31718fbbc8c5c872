package com.calmera.entity.ai;

// Marker interface for air-targeting mobs
public interface AirTargetingMob {}
