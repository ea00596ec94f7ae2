package app.listeners2
